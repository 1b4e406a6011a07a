// Stand-in for com.google.firebase.analytics.ktx.analytics (not served here): no served artifact
// holds it without raising androidx.core past 1.6.0.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
