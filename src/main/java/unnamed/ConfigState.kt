/*
 * Mutable holder of an on/off flag, a level and five text fields with preset defaults.
 */
package unnamed

class ConfigState {
    var isEnabled: Boolean = true

    var level: Int = 1

    var label: String = ""

    var caption: String? = ""

    var subtitle: String? = ""

    var hint: String? = ""

    var footer: String? = ""
}
