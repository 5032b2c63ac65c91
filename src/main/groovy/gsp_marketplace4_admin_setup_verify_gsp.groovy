/*
 * Builds an admin setup-verification page by emitting stored HTML fragments by index through
 * printHtmlPart, interleaved with live values: the marketplace config file name, whether that file
 * exists, its path, a sample resource link, a remote RSS feed check, runtime versions, WW_HOME and
 * counts of loaded Grails artefacts. Values are printed through codecOut so the page codec
 * applies, and the fragment indexes must stay in this order.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage
import org.wiredwidgets.marketplace.AppConfigsService
import org.wiredwidgets.marketplace.RomeIngestService

class gsp_marketplace4_admin_setup_verify_gsp extends GroovyPage {
    public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/admin/_setup_verify.gsp" }
    public Object run() {
        Writer codecOut = getCodecOut()
        registerSitemeshPreprocessMode()
        printHtmlPart(0)
        codecOut.print(AppConfigsService.marketplaceConfigFilename)
        printHtmlPart(1)
        // The status depends only on whether the file exists on disk; its contents are not
        // checked.
        codecOut.print(AppConfigsService.marketplaceConfigFile.exists() ? "Success" : "Failed")
        printHtmlPart(2)
        codecOut.print(AppConfigsService.marketplaceConfigFile.absolutePath)
        printHtmlPart(3)
        codecOut.print(AppConfigsService.marketplaceConfigFilename)
        printHtmlPart(4)
        codecOut.print(AppConfigsService.marketplaceConfigFilename)
        printHtmlPart(5)
        codecOut.print(resource(dir: 'sample', file: "${AppConfigsService.marketplaceConfigFilename}"))
        printHtmlPart(6)
        // stored in the page binding, not as a local variable
        url = new URL("http://rss.cnn.com/rss/cnn_topstories.rss")
        // The feed counts as reachable only if conversion yields at least one entry; an empty
        // listing prints Failed.
        def listing = RomeIngestService.convert(url, null)
        if (listing.size() > 0){
        	println "Success"
        }else{
        	println "Failed"
        }
        printHtmlPart(7)
        invokeTag('meta','g',76,['name':("app.grails.version")],-1)
        printHtmlPart(8)
        codecOut.print(GroovySystem.version)
        printHtmlPart(9)
        codecOut.print(System.getProperty('java.version'))
        printHtmlPart(10)
        codecOut.print(AppConfigsService.WW_HOME)
        printHtmlPart(11)
        codecOut.print(grails.util.Environment.reloadingAgentEnabled)
        printHtmlPart(12)
        // Counts of registered controllers, domain, service and taglib classes, as a quick check
        // that artefacts loaded.
        codecOut.print(grailsApplication.controllerClasses.size())
        printHtmlPart(13)
        codecOut.print(grailsApplication.domainClasses.size())
        printHtmlPart(14)
        codecOut.print(grailsApplication.serviceClasses.size())
        printHtmlPart(15)
        codecOut.print(grailsApplication.tagLibClasses.size())
        printHtmlPart(16)
        return null
    }
    public static final Map JSP_TAGS = new HashMap()
    /**
     * Every page instance shares this one static tag map.
     */
    protected void init() { this.jspTags = JSP_TAGS }
    public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
    public static final long LAST_MODIFIED = 1332246169731L
    public static final String DEFAULT_CODEC = null
}
