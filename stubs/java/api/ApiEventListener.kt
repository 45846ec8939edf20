// Stand-in for a Mobile Ads SDK internal interface mapping tailored-warning codes (not served here).
package api

interface ApiEventListener { fun getTailoredWarning(i: Int): Any }
