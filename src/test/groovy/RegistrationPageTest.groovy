/*
 * Renders /registration/index through the request helper, with the model given as Groovy
 * expressions, and checks the HTML it produces: the chosen resource type and format are marked
 * selected or checked, the name is HTML-escaped, the partner script variables are written, and
 * missing fields come out empty.
 */
import org.junit.Test

class RegistrationPageTest {
    @Test
    void pageShowsTheRegistrationData() {
        String page = Requests.get('/registration/index',
                "registrationData=[name:'<b>A&B</b>',type:'other',format:'Text',location:'x',text:'y']",
                "partnerForm='<div class=\"p\">\\n</div>'", "partnerData='[1,2]'")
        // The type other maps to other.png in the resource type map, so its option carries that
        // thumbnail.
        assert page.contains('<option id="type_other" value="other" data-thumbnail="/images/other.png" selected=\'selected\'>other</option>')
        assert page.contains('value="Text" checked=\'checked\'/>') && page.contains('value="URL" />')
        assert page.contains('value="&lt;b&gt;A&amp;B&lt;/b&gt;"')
        // The partner form loses its quotes and newline in the script string, so '<div class="p">'
        // followed by a newline and '</div>' becomes "<div class=p></div>".
        assert page.contains('var partnerForm = "<div class=p></div>";\nvar partnerData = [1,2];')
        assert page.contains('<fieldset id="ww_dsd">')
        assert page.contains('<form action="/registration" method="post"') && page.contains('name="_action_save"')
    }

    @Test
    void otherTypeAndFormatAreSelectedAndMissingFieldsAreEmpty() {
        String page = Requests.get('/registration/index', "registrationData=[type:'WiredWidgets DSD',format:'URL']",
                "partnerForm=''", "partnerData='[]'")
        assert page.contains('value="WiredWidgets DSD" data-thumbnail="/images/ww_dsd.png" selected=\'selected\'>')
        assert page.contains('data-thumbnail="/images/other.png" >')
        assert page.contains('value="URL" checked=\'checked\'/>') && page.contains('value="Text" />')
        assert page.contains('<input name="name" value=""/>') && page.contains('<textarea name="text"></textarea>')
    }
}
