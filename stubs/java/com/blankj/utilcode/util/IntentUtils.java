/*
 * Stand-in for blankj utilcode's IntentUtils: builds the phone-call and SMS intents.
 */
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    private IntentUtils() {
    }

    /** ACTION_CALL to tel:phoneNumber (needs CALL_PHONE at the caller). */
    public static Intent getCallIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** ACTION_SENDTO smsto:phoneNumber with the body in "sms_body". */
    public static Intent getSendSmsIntent(String phoneNumber, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", content);
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
