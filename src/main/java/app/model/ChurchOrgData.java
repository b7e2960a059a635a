/*
 * Holds seven independent lists, four of ClassMembers and three of untyped objects, each reached
 * through a plain getter and setter that does no validation or copying.
 */
package app.model;

import java.util.List;

public final class ChurchOrgData {
    /**
     * No field has an initializer, so every list is null until its setter runs; callers must
     * null-check before iterating.
     */
    private List<ClassMembers> church_members;
    private List<ClassMembers> class_list;
    /**
     * The data, position and status lists are typed as Object, so their element type is set only
     * by whoever fills them, not by this class.
     */
    private List<Object> data;
    private List<ClassMembers> my_org_list;
    private List<ClassMembers> org_list;
    private List<Object> position;
    private List<Object> status;

    public final List<ClassMembers> getChurch_members() {
        return church_members;
    }

    public final List<ClassMembers> getClass_list() {
        return class_list;
    }

    public final List<Object> getData() {
        return data;
    }

    public final List<ClassMembers> getMy_org_list() {
        return my_org_list;
    }

    public final List<ClassMembers> getOrg_list() {
        return org_list;
    }

    public final List<Object> getPosition() {
        return position;
    }

    public final List<Object> getStatus() {
        return status;
    }

    public final void setChurch_members(List<ClassMembers> list) {
        this.church_members = list;
    }

    public final void setClass_list(List<ClassMembers> list) {
        this.class_list = list;
    }

    public final void setData(List<Object> list) {
        this.data = list;
    }

    public final void setMy_org_list(List<ClassMembers> list) {
        this.my_org_list = list;
    }

    public final void setOrg_list(List<ClassMembers> list) {
        this.org_list = list;
    }

    public final void setPosition(List<Object> list) {
        this.position = list;
    }

    public final void setStatus(List<Object> list) {
        this.status = list;
    }
}
