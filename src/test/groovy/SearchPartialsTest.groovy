/*
 * Renders the search partials through the request helper and checks their HTML: the search box,
 * the item card and the error box. The item-card model is a listing built by
 * RomeIngestService.convert from the feed.xml resource. The granted.roles setting decides whether
 * the admin-only extension block appears, so clear resets it after each test.
 */
import org.junit.After
import org.junit.Test

class SearchPartialsTest {
    /**
     * The listing goes to the host as a Groovy expression with the resource URL interpolated, so
     * each test reads the feed afresh.
     */
    String listing = "listing=org.wiredwidgets.marketplace.RomeIngestService.convert(new URL('${getClass().getResource('/feed.xml')}'), [name:'Src', homepageUrl:'http://src.test/'])"

    @After
    void clear() { System.clearProperty('granted.roles') }

    @Test
    void searchBoxChecksTheSelectedPartners() {
        String page = Requests.get('/search/_searchbox?searchText=%3Ca%26b%3E',
                "partners=[[aka:'p1',name:'One'],[aka:'p2',name:'Two']]", "selectedPartners=[[aka:'p2']]")
        assert page.startsWith('<form action="/search/index" method="post"')
        // The query value decodes to <a&b> and must come back HTML-escaped.
        assert page.contains('value="&lt;a&amp;b&gt;"')
        assert page.contains('value="p1" /> One') && page.contains('value="p2" checked=\'checked\'/> Two')
        assert page.contains('<select name="constrainType"><option>All</option><option>WiredWidgets DSD</option></select>')
    }

    @Test
    void itemCardLinksOnlyEntriesWithAUrl() {
        String page = Requests.get('/search/_itemcard', listing)
        // showDetails must be defined once, however many cards are rendered.
        assert page.count('function showDetails') == 1
        assert page.contains('<a href="http://feed.test/one"><img src="http://feed.test/one.png" onmouseover="showDetails(\'Linked\\\\ &lt;one&gt;\', \'It\\\'s \\\'\\\'first\\\'\\\'\\\\\')"/></a>')
        assert page.contains('<div class="card"><img src="/images/ww_dsd.png" onmouseover="showDetails(\'Plain\', \'second\')"/>')
        assert page.contains('<h3 onmouseover="showDetails(\'Plain\', \'second\')">Plain</h3><a href="http://src.test/">Src</a>')
        assert page.contains('<a href="/details/index?entry=%7B%22title%22%3A%22Plain%22')
        assert !page.contains('Extensions:')
    }

    @Test
    void itemCardShowsExtensionsToAdmins() {
        System.setProperty('granted.roles', 'ROLE_ADMIN')
        assert Requests.get('/search/_itemcard', listing).contains("'second&lt;br&gt;&lt;br&gt;&lt;i&gt;&lt;p&gt;Extensions:&lt;/p&gt;&lt;p&gt;&amp;nbsp;&amp;nbsp;http://wiredwidgets.org/rem2/rss-ext/(rem):")
    }

    @Test
    void errorBoxListsEscapedErrorsOnlyWhenThereAreAny() {
        assert Requests.get('/search/_errorbox', "exceptions=['a\"b','<x>']").contains("var errors = ['a\\'\\'b','&lt;x&gt;',];\nvar errorCount = 2;")
        // With no exceptions, the error box writes nothing at all.
        assert Requests.get('/search/_errorbox', 'exceptions=[]') == ''
    }
}
