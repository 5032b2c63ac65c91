/*
 * Renders the registration partial's page: run registers the Sitemesh preprocess mode and then
 * writes HTML part 0 verbatim, while init hands the page the shared empty tag map.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_marketplace4_registration_ww_dsd_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/registration/_ww_dsd.gsp" }
public Object run() {
registerSitemeshPreprocessMode()
printHtmlPart(0)
return null
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final String DEFAULT_CODEC = null
}
