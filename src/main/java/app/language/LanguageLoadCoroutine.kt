/*
 * Saves the chosen language's code into the activity's DataStore inside an edit transaction,
 * through DelegatingHandler(3).save.
 */
package app.language

import androidx.datastore.preferences.core.edit
import com.brivenia.utilitites.LanguageActivity
import app.delegate.DelegatingHandler

suspend fun saveLanguage(activity: LanguageActivity,language: LanguageItem){
    val f = DelegatingHandler(3)
    activity.dataStore.edit { preferences -> f.save(preferences, language.languageCode) }
}
