/*
 * Checks which target each path resolves to when no page class renders it, the message printed for
 * an unmapped path, and that a failing page ends with the 500 view.
 */
import org.junit.Test

class RoutingTest {
    @Test
    void logoutPathGoesToTheLogoutControllerWithItsAction() {
        assert Requests.get('/logout/x') == '[controller:logout, action:x]\n'
    }

    @Test
    void mappingRules() {
        assert Requests.get('/login') == '[controller:login]\n'
        assert Requests.get('/search/index/5') == '[controller:search, action:index, id:5]\n'
        assert Requests.get('/caas/search/v0') == '[controller:caasSearch, action:[GET:get]]\n'
        assert Requests.get('/about') == '[view:/about]\n'
        assert Requests.get('/') == '[controller:homepage]\n'
        assert Requests.get('/a/b/c/d') == 'no mapping matches /a/b/c/d\n'
    }

    @Test
    void aFailingPageRespondsWithTheStatus500View() {
        assert Requests.get('/registration/index').endsWith('[view:/error]\n')
    }
}
