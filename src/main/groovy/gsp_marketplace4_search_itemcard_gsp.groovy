/*
 * Renders a search result card for each entry in the page's listing. For each entry it builds a
 * description, which users holding the admin role see extended with the entry's extension values,
 * grouped and sorted by namespace. Description and title are then escaped for embedding inside
 * quoted script text. A thumbnail comes from the entry's image URL or from a resource-type map,
 * and the card markup is linked or unlinked depending on whether the entry has a URL. Each card
 * ends with a download link and a details link that carries the entry as JSON.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage
import org.wiredwidgets.marketplace.RegistrationController

class gsp_marketplace4_search_itemcard_gsp extends GroovyPage {
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1333939196334L
public static final String DEFAULT_CODEC = null
public String getGroovyPageFileName() { return "/WEB-INF/grails-app/views/search/_itemcard.gsp" }
public Object run() {
Writer codecOut = getCodecOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
for (entry in listing) {
printHtmlPart(1)
        		def desc = ""
        		if (entry.description != null) {
        			desc = entry.description
        		}
        
printHtmlPart(2)
// This body closure appends to desc only when the ifAllGranted tag below runs it, so users without
// ROLE_ADMIN see just the bare description.
createTagBody(2, {->
// output body fragments and expressions
printHtmlPart(3)
        			// append the entry's extension values, grouped by namespace
        			if (entry.ext.size() > 0 && listing != null && listing.namespaces != null) {
        				desc += "<br><br><i><p>Extensions:</p>"
        				// Sorting by namespace key keeps the order of the extension groups stable
        				// from one render to the next.
        				entry.ext.sort{it.key}.each { ns ->
        					desc += "<p>&nbsp;&nbsp;" + ns.key + "(" + listing.namespaces[ns.key] + "):</p>"
        					ns.value.each {
        						desc += "<p>&nbsp;&nbsp;&nbsp;&nbsp;${it.key} = " + it.value + "</p>"
        					}
        				}
        				desc += "</i>"
        			}
printHtmlPart(2)
})
invokeTag('ifAllGranted','sec',31,['roles':("ROLE_ADMIN")],2)
printHtmlPart(2)
        			// Backslashes are doubled first so that the backslashes added by the later
        			// replacements are not doubled again; for example a'b becomes a\'b, and a
        			// newline becomes the two characters \n.
        			desc = desc.replace("\\", "\\\\").replace("'", "\\\'").replace("\"", "\\\'\\\'").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "\\n")
                    def title = ""
        			if (entry.title != null) {
        				title = entry.title
        			}
        			title = title.replace("\\", "\\\\").replace("'", "\\\'").replace("\"", "\\\'\\\'").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "\\n")
        			def typeMap = RegistrationController.generateResourceTypeMap()
        			def type = entry?.ext['http://wiredwidgets.org/rem2/rss-ext/']?.type
        			// A missing type, or one absent from the map, falls back to "other", so the
        			// thumbnail lookup below reads the map's "other" entry.
        			if (type == null || typeMap[type] == null) {
        				type = "other"
        			}
        			String imageSrc = "${entry.imageUrl}"
        			if (entry.imageUrl == null) {
        				imageSrc = "${resource(dir: 'images', file: "${typeMap[type]?.thumbnail}")}"
        			}
        		
printHtmlPart(4)
if(entry.url != null) {
printHtmlPart(5)
codecOut.print(entry.url?.encodeAsHTML())
printHtmlPart(6)
codecOut.print(imageSrc?.encodeAsHTML())
printHtmlPart(7)
codecOut.print(title)
printHtmlPart(8)
codecOut.print(desc)
printHtmlPart(9)
}
else {
printHtmlPart(10)
codecOut.print(imageSrc?.encodeAsHTML())
printHtmlPart(11)
codecOut.print(title)
printHtmlPart(8)
codecOut.print(desc)
printHtmlPart(12)
}
printHtmlPart(13)
if(entry.url != null) {
printHtmlPart(14)
codecOut.print(title)
printHtmlPart(8)
codecOut.print(desc)
printHtmlPart(15)
codecOut.print(entry.url?.encodeAsHTML())
printHtmlPart(16)
// The link text uses the raw title HTML-encoded, not the script-escaped title.
codecOut.print(entry.title?.encodeAsHTML())
printHtmlPart(17)
}
else {
printHtmlPart(14)
codecOut.print(title)
printHtmlPart(8)
codecOut.print(desc)
printHtmlPart(18)
codecOut.print(entry.title?.encodeAsHTML())
printHtmlPart(19)
}
printHtmlPart(20)
if(entry.source != null) {
printHtmlPart(21)
codecOut.print(entry.source.homepageUrl?.encodeAsHTML())
printHtmlPart(16)
codecOut.print(entry.source.name?.encodeAsHTML())
printHtmlPart(22)
}
printHtmlPart(23)
codecOut.print(entry.url?.encodeAsHTML())
printHtmlPart(24)
codecOut.print(resource(dir: 'images', file: 'download.png'))
printHtmlPart(25)
codecOut.print(createLink(controller:"details",action:"index",params:[entry:entry.toJson()]))
printHtmlPart(26)
codecOut.print(resource(dir: 'images', file: 'information.png'))
printHtmlPart(27)
}
printHtmlPart(28)
}
public static final Map JSP_TAGS = new HashMap()
/**
 * Every instance shares the one static tag map.
 */
protected void init() {
	this.jspTags = JSP_TAGS
}
}
