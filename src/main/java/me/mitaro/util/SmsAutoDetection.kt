/*
 * A LiveData that, only while it has active observers, listens for SMS Retriever broadcasts and
 * publishes the first run of four digits found in a retrieved message. onActive registers the
 * receiver and onInactive unregisters it, so the two calls stay paired with the observer
 * lifecycle. Values come from the broadcast callback through postValue.
 */
package me.mitaro.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.LiveData

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Pattern

class SmsAutoDetection(private val context: Context) : LiveData<String?>() {

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.extras?.let { bundle ->
                val status = bundle.get(SmsRetriever.EXTRA_STATUS) as Status?
                if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                    val message = bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    message?.let { msg ->
                        val matcher = Pattern.compile("(\\d{4})").matcher(msg)
                        if (matcher.find()) {
                            postValue(matcher.group(0))
                        }
                    }
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        context.registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(smsReceiver)
    }
}
