package org.wiredwidgets.marketplace

/** Locates the marketplace configuration: the folder WW_HOME and the config file in it. */
class AppConfigsService {
    static String marketplaceConfigFilename = 'marketplace-config.groovy'

    /** The setting WW_HOME: a system property, else the environment variable. */
    static String getWW_HOME() { System.getProperty('WW_HOME') ?: System.getenv('WW_HOME') }

    static File getMarketplaceConfigFile() { new File((String) getWW_HOME(), marketplaceConfigFilename) }
}
