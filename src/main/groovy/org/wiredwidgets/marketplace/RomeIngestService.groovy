package org.wiredwidgets.marketplace

import com.rometools.rome.io.FeedException
import com.rometools.rome.io.SyndFeedInput
import com.rometools.rome.io.XmlReader
import groovy.json.JsonOutput

/** Reads an RSS or Atom feed with ROME into a listing of entries. */
class RomeIngestService {
    /** The entries of a feed, with the namespaces (uri -> prefix) of their extensions. */
    static class Listing extends ArrayList {
        Map namespaces = [:]
    }

    static class Entry {
        String title
        String description
        String url
        String imageUrl
        def source
        Map ext = [:]

        String toJson() {
            JsonOutput.toJson([title: title, description: description, url: url, imageUrl: imageUrl, source: source, ext: ext])
        }
    }

    /** The feed at url as a listing whose entries carry source; empty when it can't be read. */
    static Listing convert(URL url, source) {
        Listing listing = new Listing()
        try {
            new SyndFeedInput().build(new XmlReader(url)).entries.each { feedEntry ->
                Entry entry = new Entry(title: feedEntry.title, description: feedEntry.description?.value,
                        url: feedEntry.link, source: source,
                        imageUrl: feedEntry.enclosures.find { it.type?.startsWith('image') }?.url)
                feedEntry.foreignMarkup.each { element ->
                    listing.namespaces[element.namespaceURI] = element.namespacePrefix
                    Map values = entry.ext[element.namespaceURI] ?: (entry.ext[element.namespaceURI] = [:])
                    values[element.name] = element.text
                }
                listing << entry
            }
        } catch (IOException | FeedException e) {
            // an unreadable feed gives an empty listing
        }
        listing
    }
}
