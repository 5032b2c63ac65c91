/* Stands in for Grails' grails.util.Environment (Grails is not served): only what the pages read. */
package grails.util

import java.lang.management.ManagementFactory

class Environment {
    /** True when a -javaagent, such as a reloading agent, is attached to this JVM. */
    static boolean isReloadingAgentEnabled() {
        ManagementFactory.runtimeMXBean.inputArguments.any { it.startsWith('-javaagent') }
    }
}
