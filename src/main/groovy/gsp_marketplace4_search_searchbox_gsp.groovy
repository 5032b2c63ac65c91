/*
 * Renders a search box partial: a form posting to the search controller's index action wraps a
 * body that prints static HTML parts between image URLs, the HTML-encoded current search text, one
 * entry per partner, and a type selector.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_marketplace4_search_searchbox_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/search/_searchbox.gsp" }
public Object run() {
Writer expressionOut = getCodecOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
expressionOut.print(resource(dir:'images', file:'search_image.png'))
printHtmlPart(2)
// The safe-navigation call gives null rather than failing when no searchText parameter was sent.
expressionOut.print(params.searchText?.encodeAsHTML())
printHtmlPart(3)
expressionOut.print(resource(dir:'images', file:'down.png'))
printHtmlPart(4)
expressionOut.print(resource(dir:'images', file:'up.png'))
printHtmlPart(5)
for( p in partners ) {
printHtmlPart(6)
expressionOut.print(p?.aka)
printHtmlPart(7)
// A partner is pre-checked when any selected partner shares its aka.
expressionOut.print(selectedPartners.find{it.aka == p.aka} ? "checked='checked'" : "")
printHtmlPart(8)
expressionOut.print(p?.name)
printHtmlPart(9)
}
printHtmlPart(10)
invokeTag('select','g',28,['name':("constrainType"),'from':(["All","WiredWidgets DSD"])],-1)
printHtmlPart(11)
})
invokeTag('form','g',29,['controller':("search"),'method':("post"),'action':("index"),'class':("searchBox")],1)
printHtmlPart(12)
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1333745802222L
public static final String DEFAULT_CODEC = null
}
