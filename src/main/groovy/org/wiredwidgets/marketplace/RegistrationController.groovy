package org.wiredwidgets.marketplace

class RegistrationController {
    /** Resource type name -> its thumbnail image; other is the fallback type. */
    static Map generateResourceTypeMap() {
        ['WiredWidgets DSD': [thumbnail: 'ww_dsd.png'], other: [thumbnail: 'other.png']]
    }
}
