/*
 * Stands in for Grails' GroovyPage (Grails is not served): only what the precompiled pages call.
 * A page's HTML parts are the resource <page class>.html, split at each line holding only
 * <!-- part -->. The roles behind sec:ifAllGranted come from the setting granted.roles (a
 * comma-separated list, none by default), standing in for the sign-in service.
 */
package org.codehaus.groovy.grails.web.pages

import groovy.xml.XmlUtil

abstract class GroovyPage extends Script {
    static {
        ExpandoMetaClass.enableGlobally()
        Object.metaClass.encodeAsHTML = { -> XmlUtil.escapeXml(delegate.toString()) }
    }

    /** Prints nothing for null, as a page's writers do. */
    static class PageWriter extends FilterWriter {
        PageWriter(Writer target) { super(target) }
        void print(Object value) { if (value != null) write(value.toString()) }
        void println(Object value) { print(value); write('\n') }
    }

    protected Map jspTags
    protected List htmlParts
    protected Map tagBodies = [:]

    /** Renders the view's page class with the model in the binding; false when it has none. */
    static boolean render(String view, Binding binding) {
        Class pageClass
        try {
            pageClass = Class.forName('gsp_marketplace4_' + view.replace('/', '') + '_gsp')
        } catch (ClassNotFoundException e) {
            return false
        }
        GroovyPage page = pageClass.newInstance()
        page.binding = binding
        page.init()
        page.run()
        true
    }

    Writer getOut() { binding.getVariable('out') }

    Writer getCodecOut() { getOut() }

    void registerSitemeshPreprocessMode() {}

    protected void init() {}

    void printHtmlPart(int index) {
        if (htmlParts == null) {
            htmlParts = getClass().getResource(getClass().name + '.html').getText('UTF-8').split(/(?m)\n?^<!-- part -->$\n?/, -1)
        }
        getOut().write(htmlParts[index])
    }

    void createTagBody(int index, Closure body) { tagBodies[index] = body }

    void createClosureForHtmlPart(int part, int index) { tagBodies[index] = { -> printHtmlPart(part) } }

    String resource(Map attrs) { "/${attrs.dir}/${attrs.file}" }

    /**
     * The id attribute is ignored here, unlike Grails' createLink, which adds it as a path segment
     * after the action.
     */
    String createLink(Map attrs) {
        "/${attrs.controller}" + (attrs.action ? "/${attrs.action}" : '') +
                (attrs.params ? '?' + attrs.params.collect { k, v -> "$k=${URLEncoder.encode(v.toString(), 'UTF-8')}" }.join('&') : '')
    }

    void invokeTag(String name, String namespace, int line, Map attrs, int bodyIndex) {
        def out = getOut()
        Closure body = tagBodies[bodyIndex] ?: {}
        switch ("$namespace:$name".toString()) {
            case ['sitemesh:captureHead', 'sitemesh:captureBody', 'sitemesh:captureTitle']:
                String element = name.substring(7).toLowerCase()
                out.print("<$element>")
                body()
                out.print("</$element>")
                break
            case 'sitemesh:captureMeta':
                out.print("<meta name=\"${attrs.name}\" content=\"${attrs.content}\"/>")
                break
            case 'g:meta':
                Properties application = new Properties()
                application.load(GroovyPage.getResourceAsStream('/application.properties'))
                out.print(application[attrs.name])
                break
            case 'g:javascript':
                if (attrs.src) {
                    out.print("<script src=\"/js/${attrs.src}\"></script>")
                } else {
                    out.print('<script>')
                    body()
                    out.print('</script>')
                }
                break
            case 'g:form':
                // A missing method or class prints as null here, unlike Grails' form tag, which
                // omits absent attributes and defaults the method to POST.
                out.print("<form action=\"${createLink(attrs)}\" method=\"${attrs.method}\" class=\"${attrs['class']}\">")
                body()
                out.print('</form>')
                break
            case 'g:actionSubmit':
                out.print("<input type=\"submit\" name=\"_action_${attrs.action}\" value=\"${attrs.value}\" style=\"${attrs.style}\"/>")
                break
            case 'g:select':
                // Options get no value attribute and none is marked selected, unlike Grails'
                // select, which writes each value and selects the one that matches the value
                // attribute.
                out.print("<select name=\"${attrs.name}\">" + attrs.from.collect { "<option>${it.encodeAsHTML()}</option>" }.join() + '</select>')
                break
            case 'g:render':
                render("/${getGroovyPageFileName().tokenize('/')[-2]}/_${attrs.template}", binding)
                break
            case 'sec:ifAllGranted':
                List granted = System.getProperty('granted.roles', '').tokenize(', ')
                if (attrs.roles.tokenize(', ').every { it in granted }) body()
                break
        }
    }
}
