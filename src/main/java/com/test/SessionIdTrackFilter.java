/*
 * Logs the URI and session id of each HTTP request that reaches the filter, then passes every
 * request down the chain; non-HTTP requests pass through unlogged.
 */
package com.test;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.jboss.logging.Logger;

/**
 * The annotation value is the URL pattern, so the filter runs for requests to that path.
 */
@WebFilter("/SessionIdTrackFilter")
public class SessionIdTrackFilter implements Filter {
    private static final Logger LOG = Logger.getLogger(SessionIdTrackFilter.class);

    public SessionIdTrackFilter() {
    }

    public void destroy() {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
            ServletException {

        if (request instanceof HttpServletRequest) {
            HttpServletRequest httpRequest = (HttpServletRequest) request;
            // The no-argument getSession creates a session when the request has none, so logging
            // can start a new session.
            HttpSession httpSession = httpRequest.getSession();

            LOG.info(new StringBuilder("Request URL : [").append(httpRequest.getRequestURI()).append("], Session Id : [")
                    .append(httpSession.getId()).append("]").toString());
        }

        // Sits outside the if so every request still reaches the next filter or target.
        chain.doFilter(request, response);
    }

    public void init(FilterConfig fConfig) throws ServletException {

    }

}
