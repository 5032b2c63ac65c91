/*
 * Renders the search error box by escaping each entry of exceptions into a JavaScript array
 * literal, then writing that array and its count between fixed HTML parts only when the list is
 * non-empty.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_marketplace4_search_errorbox_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/search/_errorbox.gsp" }
public Object run() {
Writer codecOut = getCodecOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
def errors = ''
def err = ''
	// build a JavaScript array literal of the escaped error messages
	exceptions.each {
			err = it
			// Backslashes are doubled first so the backslashes added by later replacements are not
			// doubled again; for example, a"b becomes a\'\'b.
			err = ((String) err).replace('\\', '\\\\').replace('\'', '\\\'').replace('"', '\\\'\\\'').replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace("\n", '\\n')
			errors = errors + '\'' + err + '\','
		}
		
// The trailing comma stays inside the brackets, giving ['a','b',].
errors = '['+errors+']'
printHtmlPart(1)
if(exceptions.size() > 0) {
printHtmlPart(2)
codecOut.print(errors)
printHtmlPart(3)
codecOut.print(exceptions.size())
printHtmlPart(4)
}
printHtmlPart(5)
return null
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1333936269040L
public static final String DEFAULT_CODEC = null
}
