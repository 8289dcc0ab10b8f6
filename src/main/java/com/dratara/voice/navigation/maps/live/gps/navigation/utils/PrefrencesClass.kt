/*
 * Keeps a few app flags and the chosen language code in the private "myPrefs" preferences file,
 * one key per value. Writes go through apply(), so they reach the in-memory copy at once and disk
 * later; a read right after a write already sees the new value.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.content.Context
import android.content.SharedPreferences

class PrefrencesClass(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(My_Prefrence_Name, Context.MODE_PRIVATE)

    fun setIsLanguageShown(isShown: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(LANG_KEY, isShown)
        editor.apply()
    }

    /**
     * The setter delegates to setIsLanguageShown, so both forms write the same key; it reads false
     * until first written.
     */
    var isLanguageShown: Boolean
        set(isShown) = setIsLanguageShown(isShown)
        get() {
        return sharedPreferences.getBoolean(LANG_KEY, false)
    }


    fun saveLanguageCode(code: String) {
        val editor = sharedPreferences.edit()
        editor.putString(CODE_KEY, code)
        editor.apply()
    }

    /**
     * Nullable only because of getString's signature; it returns "en" until saveLanguageCode is
     * called.
     */
    val languageCode: String? get() {
        return sharedPreferences.getString(CODE_KEY, "en")
    }

    /**
     * Shares its name with the property below: this call stores the flag, the property reads it,
     * and it is true until first stored.
     */
    fun isUserFirstTime(isUserFirstTime: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("isUserFirstTime", isUserFirstTime)
        editor.apply()
    }

    val isUserFirstTime: Boolean get() {
        return sharedPreferences.getBoolean("isUserFirstTime", true)
    }

    fun setCheckOnBoardingPreLoadNative(preLoad: Boolean) {
        sharedPreferences.edit()
            .putBoolean("checkOnBoardingPreLoadNative", preLoad)
            .apply()
    }

    fun getCheckOnBoardingPreLoadNative(): Boolean {
        return sharedPreferences.getBoolean("checkOnBoardingPreLoadNative", false)
    }

    var checknormalInterstitialload: Boolean
        set(preLoad) {
        sharedPreferences.edit()
            .putBoolean("checknormalInterstitialload", preLoad)
            .apply()
    }

        get() {
        return sharedPreferences.getBoolean("checknormalInterstitialload", false)
    }


    companion object {
        private const val LANG_KEY = "isLanguageShown"
        /**
         * Public so other code can open the same file by name.
         */
        const val My_Prefrence_Name: String = "myPrefs"
        private const val CODE_KEY = "languageCode"
    }
}
