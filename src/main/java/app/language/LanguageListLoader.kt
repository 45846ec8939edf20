/*
 * Reads the saved language code, builds a fixed list of eleven languages, and marks the one whose
 * code matches as selected. It then installs a fresh adapter on the activity's RecyclerView. The
 * code comes from the first value of a CombinedFlow over the activity's DataStore. The list
 * reaches the adapter through a DiffUtil pass against the adapter's empty initial list. The
 * activity's languageCode, languages, selectedLanguage and languageAdapter are all replaced here,
 * so this must run before ItemClickListener type 0 reads them.
 */
package app.language

import androidx.recyclerview.widget.DiffUtil
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.utilitites.LanguageActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback as ClientAdapter
import app.delegate.DelegatingHandler
import app.dispatch2.MultiTypeHolder
import kotlinx.coroutines.flow.first

suspend fun loadLanguages(activity:LanguageActivity){
    val f1 = activity.dataStore
    val f2 = DelegatingHandler(3)
    // first() suspends until one value arrives; a non-String value makes the cast throw
    // ClassCastException.
    val source = CombinedFlow(0, f1.data, f2).first() as String
    activity.languageCode = source

    activity.languages = ArrayList()
    val english = LanguageItem(activity.resources.getString(R.string.lan_English), R.drawable.flag_united_kingdom, "en",true)
    // English is the default. If the stored code matches no item, selectedLanguage stays English,
    // although the loop below clears every isSelected flag, English's included.
    activity.selectedLanguage = english

    val hindi = LanguageItem(activity.resources.getString(R.string.lan_Hindi), R.drawable.flag_india, "hi", false)
    val arabic = LanguageItem(activity.resources.getString(R.string.lan_Arabic), R.drawable.flag_united_arab_emirates, "ar", false)
    val spanish = LanguageItem(activity.resources.getString(R.string.lan_Spanish), R.drawable.flag_spain, "es", false)
    val indonesia = LanguageItem(activity.resources.getString(R.string.lan_Indonesia), R.drawable.flag_poland, "in", false)
    val german = LanguageItem(activity.resources.getString(R.string.lan_German), R.drawable.flag_germany, "de", false)
    val french = LanguageItem(activity.resources.getString(R.string.lan_French), R.drawable.flag_france, "fr", false)
    val portuguese = LanguageItem(activity.resources.getString(R.string.lan_Portuguese), R.drawable.flag_portugal, "pt", false)
    val japanese = LanguageItem(activity.resources.getString(R.string.lan_Japanese), R.drawable.flag_japan, "ja", false)
    val korean = LanguageItem(activity.resources.getString(R.string.lan_Korean), R.drawable.flag_korea, "ko", false)
    val vietnamese = LanguageItem(activity.resources.getString(R.string.lan_Vietnamese), R.drawable.flag_vietnam, "vi", false)

    // Insertion order is display order, so these indices are the positions ItemClickListener
    // receives.
    activity.languages.add(english)
    activity.languages.add(hindi)
    activity.languages.add(arabic)
    activity.languages.add(spanish)
    activity.languages.add(indonesia)
    activity.languages.add(german)
    activity.languages.add(french)
    activity.languages.add(portuguese)
    activity.languages.add(japanese)
    activity.languages.add(korean)
    activity.languages.add(vietnamese)

    for (item in activity.languages) {
        if (item.languageCode == activity.languageCode) {
            item.isSelected = true
            activity.selectedLanguage = item
        } else {
            item.isSelected = false
        }
    }

    // The adapter starts with an empty list so that the diff below has nothing to compare against.
    activity.languageAdapter = PageAdapter()
    activity.languageAdapter.items = ArrayList()
    activity.binding.recyclerView.setAdapter(activity.languageAdapter)
    // ItemClickListener type 0 casts this holder's owner back to LanguageActivity to update the
    // selection.
    activity.languageAdapter.clickListener = MultiTypeHolder(activity,2)
    activity.binding.recyclerView.setHasFixedSize(true)



    val oldItems = activity.languageAdapter.items as ArrayList<LanguageItem>
    val newItems = activity.languages

    // Going from an empty list to eleven items, the result is eleven insertions at positions 0 to
    // 10. It is computed on the calling thread.
    val result = DiffUtil.calculateDiff(ShareCallback(oldItems, newItems))
    // Items are swapped in before dispatching, so the adapter already reports the new count when
    // the insert notifications arrive.
    activity.languageAdapter.items =(newItems)
    result.dispatchUpdatesTo(ClientAdapter(activity.languageAdapter))

}
