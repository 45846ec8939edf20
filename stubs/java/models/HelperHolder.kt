// Stand-in for SpongyCastle's OperatorHelper holder
package models

class HelperHolder {
    var helper: Any? = null
}
