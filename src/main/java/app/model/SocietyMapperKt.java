/*
 * Maps a SocietyLocResp.Society to the Society entity, copying its twelve fields in constructor
 * order and fixing the last two arguments at 0.0 and an empty string.
 */
package app.model;

import app.data.Society;

import id.j_2;

public final class SocietyMapperKt {
    public static final Society toSocLoEntity(SocietyLocResp.Society society) {
        j_2.f("<this>", society);
        return new Society(society.getId(), society.getCallContact(), society.getChurchCode(), society.getDateEstablished(), society.getEmail(), society.getFoundationStone(), society.getGpsAddress(), society.getLatitude(), society.getLongitude(), society.getRegion(), society.getSocietyName(), society.getTown(), 0.0d, "");
    }
}
