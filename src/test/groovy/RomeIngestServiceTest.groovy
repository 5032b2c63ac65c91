/*
 * Runs RomeIngestService.convert on the feed.xml test resource and on a missing file, and checks
 * the titles, links, image enclosures, extension values grouped by namespace, the shared source
 * object and the JSON form; the missing file yields an empty listing.
 */
import groovy.json.JsonSlurper
import org.junit.Test
import org.wiredwidgets.marketplace.RomeIngestService

class RomeIngestServiceTest {
    static final String EXT = 'http://wiredwidgets.org/rem2/rss-ext/'

    @Test
    void convertReadsEntriesLinksEnclosuresAndExtensions() {
        Map source = [name: 'Src']
        def listing = RomeIngestService.convert(getClass().getResource('/feed.xml'), source)
        assert listing*.title == ['Linked\\ <one>', 'Plain']
        assert listing[0].url == 'http://feed.test/one' && listing[0].imageUrl == 'http://feed.test/one.png'
        assert listing[1].url == null && listing[1].imageUrl == null
        assert listing[1].ext == [(EXT): [type: 'WiredWidgets DSD']] && listing.namespaces == [(EXT): 'rem']
        // is checks identity, so each entry must hold the very source object that was passed in.
        assert listing[0].source.is(source)
        assert new JsonSlurper().parseText(listing[1].toJson()).ext[EXT].type == 'WiredWidgets DSD'
    }

    @Test
    void anUnreadableFeedGivesAnEmptyListing() {
        assert RomeIngestService.convert(new File('no-such-feed.xml').toURI().toURL(), null).empty
    }
}
