/*
 * Holds the branch contacts screen's twenty-one toggle buttons and twenty-one contact sections as
 * final fields. Each button pairs with a section by position in the constructor's two runs of
 * parameters. The constructor only stores the views and does no lookup or null check, so whoever
 * builds it must pass every view in its right slot.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.nikartm.button.FitButton;

/**
 * Views of activity_branch_contacts: buttons m01 to m20 (with m09b) and, in the same order, the
 * contact section (subtitle_m01 to subtitle_m20) that each one shows and hides.
 */
public final class BranchContactsBinding {

  public final RelativeLayout root;

  public final FitButton button01;

  public final FitButton button02;

  public final FitButton button03;

  public final FitButton button04;

  public final FitButton button05;

  public final FitButton button06;

  public final FitButton button07;

  public final FitButton button08;

  public final FitButton button09;

  /**
   * button09b sits between button09 and button10. From here on each button number runs one behind
   * its position: button10 is the eleventh button.
   */
  public final FitButton button09b;

  public final FitButton button10;

  public final FitButton button11;

  public final FitButton button12;

  public final FitButton button13;

  public final FitButton button14;

  public final FitButton button15;

  public final FitButton button16;

  public final FitButton button17;

  public final FitButton button18;

  public final FitButton button19;

  public final FitButton button20;

  /**
   * firstSection to thirdSection hold section positions one to three and pair with button01 to
   * button03.
   */
  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  /**
   * headerList, footerList, menuList and panelList take section positions four to seven, so under
   * the stated order they pair with button04 to button07.
   */
  public final LinearLayout headerList;

  public final LinearLayout footerList;

  public final LinearLayout menuList;

  public final LinearLayout panelList;

  /**
   * Section names stop matching button numbers here. fourthSection is the eighth section, so it
   * belongs to button08, and fifthSection, the ninth, to button09.
   */
  public final LinearLayout fourthSection;

  public final LinearLayout fifthSection;

  public final LinearLayout sixthSection;

  public final LinearLayout seventhSection;

  public final LinearLayout eighthSection;

  public final LinearLayout ninthSection;

  public final LinearLayout tenthSection;

  /**
   * headerLayout to panelLayout fill section positions fifteen to eighteen, matching button14 to
   * button17.
   */
  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout menuLayout;

  public final LinearLayout panelLayout;

  /**
   * The last three sections, positions nineteen to twenty-one, match button18, button19 and
   * button20.
   */
  public final LinearLayout eleventhSection;

  public final LinearLayout twelfthSection;

  public final LinearLayout thirteenthSection;

  /**
   * Argument order is the contract: buttons come first in field order, then sections in field
   * order. Swapping two views of the same type still compiles but binds the wrong section to a
   * button.
   */
  public BranchContactsBinding(
      RelativeLayout root,
      FitButton button01,
      FitButton button02,
      FitButton button03,
      FitButton button04,
      FitButton button05,
      FitButton button06,
      FitButton button07,
      FitButton button08,
      FitButton button09,
      FitButton button09b,
      FitButton button10,
      FitButton button11,
      FitButton button12,
      FitButton button13,
      FitButton button14,
      FitButton button15,
      FitButton button16,
      FitButton button17,
      FitButton button18,
      FitButton button19,
      FitButton button20,
      LinearLayout firstSection,
      LinearLayout secondSection,
      LinearLayout thirdSection,
      LinearLayout headerList,
      LinearLayout footerList,
      LinearLayout menuList,
      LinearLayout panelList,
      LinearLayout fourthSection,
      LinearLayout fifthSection,
      LinearLayout sixthSection,
      LinearLayout seventhSection,
      LinearLayout eighthSection,
      LinearLayout ninthSection,
      LinearLayout tenthSection,
      LinearLayout headerLayout,
      LinearLayout footerLayout,
      LinearLayout menuLayout,
      LinearLayout panelLayout,
      LinearLayout eleventhSection,
      LinearLayout twelfthSection,
      LinearLayout thirteenthSection) {
    // Fields mirror the parameters one for one, so a field's place in its run still tells which
    // button and section go together.
    this.root = root;
    this.button01 = button01;
    this.button02 = button02;
    this.button03 = button03;
    this.button04 = button04;
    this.button05 = button05;
    this.button06 = button06;
    this.button07 = button07;
    this.button08 = button08;
    this.button09 = button09;
    this.button09b = button09b;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.button14 = button14;
    this.button15 = button15;
    this.button16 = button16;
    this.button17 = button17;
    this.button18 = button18;
    this.button19 = button19;
    this.button20 = button20;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.headerList = headerList;
    this.footerList = footerList;
    this.menuList = menuList;
    this.panelList = panelList;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.sixthSection = sixthSection;
    this.seventhSection = seventhSection;
    this.eighthSection = eighthSection;
    this.ninthSection = ninthSection;
    this.tenthSection = tenthSection;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.menuLayout = menuLayout;
    this.panelLayout = panelLayout;
    this.eleventhSection = eleventhSection;
    this.twelfthSection = twelfthSection;
    this.thirteenthSection = thirteenthSection;
  }
}
