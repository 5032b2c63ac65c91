/** Answers one request through the host stand-in, as its start command does, and returns the page. */
class Requests {
    static String get(String... args) {
        StringWriter page = new StringWriter()
        GrailsHost.handle(args as List, page)
        page.toString()
    }
}
