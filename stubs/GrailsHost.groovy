/*
 * Stands in for the Grails host (Grails is not served): answers one request from the command line.
 * Arguments: <path[?query]> [name=groovy-expression ...]. The path goes through
 * UrlMappings.mappings; the target's view is rendered with the model when it has a page class,
 * else the resolved target is printed.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class GrailsHost {
    static List mappings() {
        MappingRecorder recorder = new MappingRecorder()
        Closure declared = UrlMappings.mappings.clone()
        declared.delegate = recorder
        declared.resolveStrategy = Closure.DELEGATE_FIRST
        declared()
        recorder.mappings
    }

    /** The target of the first mapping that matches the path, fewest variables first; else null. */
    static Map match(String path) {
        List segments = path.tokenize('/')
        for (Map mapping in mappings().findAll { it.pattern.startsWith('/') }.sort { it.pattern.count('$') }) {
            List pattern = mapping.pattern.tokenize('/')
            Map target = mapping.findAll { it.key != 'pattern' }
            boolean matches = segments.size() <= pattern.size() && (0..<pattern.size()).every { int i ->
                String part = pattern[i]
                if (!part.startsWith('$')) return i < segments.size() && segments[i] == part
                if (i < segments.size()) target[part.replace('$', '').replace('?', '')] = segments[i]
                i < segments.size() || part.endsWith('?')
            }
            if (matches) return target
        }
        null
    }

    /** The program's compiled classes, from the folder UrlMappings was loaded from. */
    static List compiledClasses() {
        File classes = new File(UrlMappings.protectionDomain.codeSource.location.toURI())
        List found = []
        classes.eachFileRecurse { File file ->
            String name = classes.toURI().relativize(file.toURI()).path
            if (name.endsWith('.class') && !name.contains('$')) {
                found << Class.forName(name[0..-7].replace('/', '.'), false, UrlMappings.classLoader)
            }
        }
        found
    }

    static void respond(Map target, Binding binding, Writer w) {
        String view = target.view ?: "/${target.controller}/${target.action ?: 'index'}"
        if (!GroovyPage.render(view, binding)) w.write("$target\n")
    }

    static void handle(List args, Writer w) {
        List request = args[0].tokenize('?')
        Map params = request[1]?.tokenize('&')?.collectEntries {
            List pair = it.split('=', 2)
            [URLDecoder.decode(pair[0], 'UTF-8'), URLDecoder.decode(pair[1] ?: '', 'UTF-8')]
        } ?: [:]
        List classes = compiledClasses()
        Map grailsApplication = [
                controllerClasses: classes.findAll { it.simpleName.endsWith('Controller') },
                domainClasses: classes.findAll { type -> type.declaredFields.any { it.name == 'constraints' && java.lang.reflect.Modifier.isStatic(it.modifiers) } },
                serviceClasses: classes.findAll { it.simpleName.endsWith('Service') },
                tagLibClasses: classes.findAll { it.simpleName.endsWith('TagLib') }]
        Binding binding = new Binding([params: params, grailsApplication: grailsApplication, out: new GroovyPage.PageWriter(w)])
        Map target = match(request[0] ?: '/')
        if (target == null) {
            w.write("no mapping matches ${request[0]}\n")
            return
        }
        try {
            args.drop(1).each {
                List pair = it.split('=', 2)
                binding.setVariable(pair[0], new GroovyShell().evaluate(pair[1]))
            }
            respond(target, binding, w)
        } catch (Exception e) {
            // The exception's text is written into the page before the 500 view, which Grails does
            // not do.
            w.write("$e\n")
            respond(mappings().find { it.pattern == '500' }.findAll { it.key != 'pattern' }, binding, w)
        }
    }

    static void main(String[] args) {
        Writer w = new OutputStreamWriter(System.out, 'UTF-8')
        handle(args as List, w)
        w.flush()
    }
}

/** Records each mapping that UrlMappings.mappings declares. */
class MappingRecorder {
    List mappings = []

    def propertyMissing(String name) { '$' + name }

    void propertyMissing(String name, value) { mappings[-1][name] = value }

    /**
     * Constraints blocks are ignored here, so a mapping variable matches any segment, unlike
     * Grails, which checks each variable against its declared constraints.
     */
    void constraints(Closure rules) {}

    def methodMissing(String pattern, args) {
        mappings << [pattern: pattern] + args.findAll { it instanceof Map }.sum([:])
        args.findAll { it instanceof Closure }.each { Closure body ->
            body.delegate = this
            body.resolveStrategy = Closure.DELEGATE_FIRST
            body()
        }
    }
}
