/**
 * Routes request paths to Grails controllers, actions or views, including a generic
 * controller/action/id pattern and a view for status 500.
 */
class UrlMappings {

	static mappings = {

		// Login
		"/login/$action?"(controller:"login")
		"/logout/$action?"(controller:"logout")

		//Search API
		"/caas/search/v0"(controller:"caasSearch") {
			// Only GET is mapped to an action, dispatching to get.
			action = [GET:"get"]
		}
			
		//WebApp
        "/$controller/$action?/$id?"{
            // No constraints are set, so any controller, action or id value matches.
            constraints {
                // apply constraints here
            }
        }

        "/"(controller:"homepage")
		"/index"(controller:"homepage")

		"/about"(view:"/about")
		"/settings"(view:"/tempPage")
		"/support"(view:"/support")

		"/tempPage"(view:"/tempPage")
		
		"/setup_verify"(view:"/admin/_setup_verify")
		
		// Test page
		"/hktest"(view:"/testpage")

		"500"(view:'/error')
	}
}
