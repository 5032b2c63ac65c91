/*
 * Checks the setup_verify page. With WW_HOME set to a fresh temporary folder, the config check
 * fails until marketplace-config.groovy exists there. The remote-feed check succeeds when the
 * JVM's HTTP proxy setting points at a local server that answers every request with the feed.xml
 * resource. clear removes the system properties and the folder after each test.
 */
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Test

class SetupVerifyPageTest {
    File home = File.createTempDir()

    @After
    void clear() {
        ['WW_HOME', 'http.proxyHost', 'http.proxyPort'].each { System.clearProperty(it) }
        home.deleteDir()
    }

    @Test
    void configFileIsFoundOnlyInWwHome() {
        System.setProperty('WW_HOME', home.path)
        assert Requests.get('/setup_verify').contains('<td>Failed</td>')
        File config = new File(home, 'marketplace-config.groovy')
        config.text = ''
        String page = Requests.get('/setup_verify')
        assert page.contains('<td>Success</td>') && page.contains(config.absolutePath)
        assert page.contains('<a href="/sample/marketplace-config.groovy">')
    }

    @Test
    void remoteFeedCheckSucceedsThroughAProxyServingAFeed() {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        HttpServer server = HttpServer.create(new InetSocketAddress('localhost', 0), 0)
        server.createContext('/') { exchange ->
            byte[] feed = getClass().getResource('/feed.xml').bytes
            exchange.sendResponseHeaders(200, feed.length)
            exchange.responseBody.withStream { it.write(feed) }
        }
        server.start()
        try {
            System.setProperty('http.proxyHost', 'localhost')
            System.setProperty('http.proxyPort', server.address.port.toString())
            assert Requests.get('/setup_verify').contains('Remote feed</th><td>Success\n')
        } finally {
            server.stop(0)
        }
    }
}
