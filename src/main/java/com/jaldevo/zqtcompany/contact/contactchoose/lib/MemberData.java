package com.jaldevo.zqtcompany.contact.contactchoose.lib;

import com.jaldevo.zqt.common.db.contacter.data.MembersData;

/**
 * One organisation member as the contact chooser receives it and hands it back to the page.
 */
public class MemberData extends MembersData {
}
