/*
 * Value object for one language row: display name, int flag, language code and a mutable selection
 * mark, with equality over all four fields.
 */
package app.language;


import app.ads.ValueUtils;

public final class LanguageItem {
    public final int flag;
    public final String language;
    /**
     * Mutable and part of equals and hashCode, so toggling it changes the item's hash; do not
     * change it while the item is a key in a hash-based set or map.
     */
    public boolean isSelected;
    public final String languageCode;

    public LanguageItem(String language, int flag, String languageCode, boolean isSelected) {
        this.flag = flag;
        this.language = language;
        this.isSelected = isSelected;
        this.languageCode = languageCode;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            boolean z = false;
            if (o instanceof LanguageItem) {
                LanguageItem languageItem = (LanguageItem) o;
                // language and languageCode are dereferenced directly here and in hashCode, so
                // both must be non-null.
                if (this.flag == languageItem.flag && this.language.equals(languageItem.language) && this.isSelected == languageItem.isSelected) {
                    z = this.languageCode.equals(languageItem.languageCode);
                }
                return z;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.languageCode.hashCode() + ValueUtils.hashBoolean((Integer.hashCode(this.flag) * 31 + this.language.hashCode()) * 31, 31, this.isSelected);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectLanguage(flag=");
        sb.append(this.flag);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", languageCode=");
        return sb.append(this.languageCode).append(')').toString();
    }
}
