/*
 * Renders the resource registration page as HTML by printing fixed HTML parts between dynamic
 * values and tag calls, all through the page's codec writer. The head section captures the layout
 * meta, the title and script and style references for sitemesh. The body lists every resource type
 * from the controller's type map, then fills the form fields from registrationData. A script block
 * receives the partner form and partnerData, and the form posts to the registration controller.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage
import org.wiredwidgets.marketplace.RegistrationController

class gsp_marketplace4_registrationindex_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/registration/index.gsp" }
public Object run() {
Writer codecOut = getCodecOut()
registerSitemeshPreprocessMode()

// start template
printHtmlPart(0)
// start meta
createTagBody(1, {->
printHtmlPart(1)
invokeTag('captureMeta','sitemesh',11,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':("main")],-1)
printHtmlPart(2)
// start title
createClosureForHtmlPart(3, 2)
invokeTag('captureTitle','sitemesh',13,[:],2)
// end title
printHtmlPart(1)
invokeTag('javascript','g',15,['src':("handlebars-1.0.0.beta.6.js")],-1)
printHtmlPart(4)
codecOut.print(resource(dir: 'css', file: 'bootstrap.css'))
printHtmlPart(5)
invokeTag('javascript','g',21,['src':("bootstrap.js")],-1)
printHtmlPart(6)
})
invokeTag('captureHead','sitemesh',21,[:],1)
// end meta
printHtmlPart(7)
// start for body
createTagBody(1, {->
printHtmlPart(2)
// Each key of this map is a resource type name, and its value supplies a thumbnail, so the map
// drives the type options below.
def typeMap = RegistrationController.generateResourceTypeMap()
printHtmlPart(8)
codecOut.print(resource(dir: 'images', file: 'banner_L.png'))
printHtmlPart(9)
codecOut.print(resource(dir: 'images', file: 'banner_C.png'))
printHtmlPart(10)
codecOut.print(resource(dir: 'images', file: 'banner_R.png'))
printHtmlPart(11)
createTagBody(2, {->
printHtmlPart(12)
// User-supplied values are HTML-encoded, and the safe-navigation operator skips the encoding call
// when a field is null.
codecOut.print(registrationData.name?.encodeAsHTML())
printHtmlPart(13)
codecOut.print(registrationData.description?.encodeAsHTML())
printHtmlPart(14)
codecOut.print(registrationData.creator?.encodeAsHTML())
printHtmlPart(15)
for( rname in typeMap.keySet() ) {
printHtmlPart(16)
// Spaces are removed for this copy of the name, so "Web Service" prints as "WebService", while the
// next value prints the name unchanged.
codecOut.print(rname.replace(' ', ''))
printHtmlPart(17)
codecOut.print(rname)
printHtmlPart(18)
codecOut.print(resource(dir: 'images', file: typeMap[rname].thumbnail))
printHtmlPart(19)
// Marks the option whose name equals registrationData.type, so a redisplayed form keeps the
// earlier choice.
codecOut.print((rname == registrationData.type) ? "selected='selected'" : "")
printHtmlPart(20)
codecOut.print(rname)
printHtmlPart(21)
}
printHtmlPart(22)
invokeTag('render','g',106,['template':("ww_dsd")],-1)
printHtmlPart(23)
createTagBody(3, {->
printHtmlPart(24)
// This text is printed inside the javascript tag body, so line breaks and double quotes are
// stripped; for example, a\n"b" becomes ab.
codecOut.print(partnerForm.replaceAll('[\n\r]','').replaceAll('["]',''))
printHtmlPart(25)
codecOut.print(partnerData)
printHtmlPart(26)
})
invokeTag('javascript','g',136,[:],3)
printHtmlPart(27)
codecOut.print(registrationData.thumbnail?.encodeAsHTML())
printHtmlPart(28)
codecOut.print(resource(dir: 'images', file: 'other.png'))
printHtmlPart(29)
codecOut.print(("URL" == registrationData.format) ? "checked='checked'" : "")
printHtmlPart(30)
codecOut.print(("Text" == registrationData.format) ? "checked='checked'" : "")
printHtmlPart(31)
codecOut.print(registrationData.location?.encodeAsHTML())
printHtmlPart(32)
codecOut.print(registrationData.text?.encodeAsHTML())
printHtmlPart(33)
invokeTag('actionSubmit','g',193,['style':("position: relative; margin-left:135px;"),'value':("Save Resource"),'action':("save")],-1)
printHtmlPart(34)
})
// The form posts to the registration controller, and the submit button above chooses its save
// action.
invokeTag('form','g',196,['controller':("registration"),'method':("post"),'class':("form-horizontal")],2)
printHtmlPart(35)
codecOut.print(resource(dir: 'images', file: 'drop_here.png'))
printHtmlPart(36)
})
invokeTag('captureBody','sitemesh',241,[:],1)
// end for body
printHtmlPart(37)
}
/**
 * Every instance shares the same static JSP_TAGS map.
 */
protected void init() {
jspTags = JSP_TAGS
}
public static final Map JSP_TAGS = new HashMap()
public static final String DEFAULT_CODEC = null
public static final long LAST_MODIFIED = 1334108924530L
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
}
