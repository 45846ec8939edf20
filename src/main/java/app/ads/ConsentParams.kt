/*
 * Builds default JSON strings that describe which consent values to read and how to type them,
 * then looks each one up in configuration under its own key, with the built JSON as the fallback.
 * Both builders fill a JsonList with JsonMap entries and serialize it with toString before the
 * lookup, so the default passed in is a string. The result is cast to String, so a configured
 * value of any other type throws ClassCastException.
 */
package app.ads

import ads_mobile_sdk.AdParamsBase
import ads_mobile_sdk.ConsentValueType
import app.json.JsonList
import app.json.JsonMap

/**
 * Consent-related configuration values.
 */
class ConsentParams(requestParams: AdRequestParams) : AdParamsBase(requestParams) {
    /**
     * Returns the gads:full_consent_check_map value, defaulting to a JSON list of consent checks.
     */
    fun buildFullConsentCheck(): String {
        // Despite its name this is a JsonList; each map added to it is one check, holding the key
        // to read, the value to match and a type code.
        val string = JsonList()
        val cookiesCheck = JsonMap()
        cookiesCheck.put("consent_key", "gad_has_consent_for_cookies")
        cookiesCheck.put("consent_value_match", "0")
        // putValue takes the value first and the key second, the reverse of put's argument order.
        cookiesCheck.putValue(1, "consent_value_type")
        // Entries serialize in the order they are added, so the cookies check comes before the
        // GDPR check.
        string.add(cookiesCheck)
        val gdprCheck = JsonMap()
        gdprCheck.put("consent_key", "IABTCF_gdprApplies")
        gdprCheck.put("consent_value_match", "1")
        gdprCheck.putValue(1, "consent_value_type")
        string.add(gdprCheck)
        // A configured value replaces the whole list; the two defaults are not merged into it.
        return getConfigValue(
            "gads:full_consent_check_map", 
            string.toString(), 
            DEFAULT_CONFIG
        ) as String
    }


    /**
     * Returns the gads:sp:json_string value, defaulting to a JSON list of consent keys and their value types.
     */
    fun buildSpConsentJson(): String {
        // Every entry comes from createConsentParam, giving nineteen maps in this order, each
        // naming the same key under both bk and sk.
        val string = JsonList()
        string.add(createConsentParam("IABTCF_AddtlConsent", ConsentValueType.STRING))
        string.add(createConsentParam("IABConsent_CMPPresent", ConsentValueType.BOOLEAN))
        string.add(createConsentParam("IABTCF_CmpSdkID", ConsentValueType.NUMBER))
        string.add(createConsentParam("IABConsent_ConsentString", ConsentValueType.STRING))
        string.add(createConsentParam("IABTCF_gdprApplies", ConsentValueType.NUMBER))
        string.add(createConsentParam("IABGPP_HDR_GppString", ConsentValueType.STRING))
        string.add(createConsentParam("IABGPP_GppSID", ConsentValueType.STRING))
        string.add(createConsentParam("gad_has_consent_for_cookies", ConsentValueType.NUMBER))
        string.add(createConsentParam("IABConsent_ParsedPurposeConsents", ConsentValueType.STRING))
        string.add(createConsentParam("personalized_ad_status", ConsentValueType.STRING))
        string.add(createConsentParam("IABTCF_PolicyVersion", ConsentValueType.NUMBER))
        string.add(createConsentParam("IABUSPrivacy_String", ConsentValueType.STRING))
        string.add(createConsentParam("IABTCF_PurposeConsents", ConsentValueType.STRING))
        string.add(createConsentParam("gad_rdp", ConsentValueType.NUMBER))
        string.add(createConsentParam("IABConsent_SubjectToGDPR", ConsentValueType.STRING))
        string.add(createConsentParam("IABTCF_TCString", ConsentValueType.STRING))
        string.add(createConsentParam("UPTC_UptcString", ConsentValueType.STRING))
        string.add(createConsentParam("IABConsent_ParsedVendorConsents", ConsentValueType.STRING))
        string.add(createConsentParam("UMP_eids", ConsentValueType.STRING))
        // As in buildFullConsentCheck, a configured value replaces the default list rather than
        // being merged with it.
        return getConfigValue(
            "gads:sp:json_string", 
            string.toString(), 
            DEFAULT_CONFIG
        ) as String
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a static method on ConsentParams.
         */
        @JvmStatic
        fun createConsentParam(key: String, type: ConsentValueType): JsonMap {
            val st = JsonMap()
            st.put("bk", key)
            st.put("sk", key)
            // The type field stores the enum's typeName, not its name or ordinal.
            st.putValue(type.typeName, "type")
            return st
        }
    }
}
