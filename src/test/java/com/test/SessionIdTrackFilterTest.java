/*
 * Checks that the filter publishes one log record, built from the request URI and session id, for
 * an HTTP request, logs nothing for a plain servlet request, and hands both requests to the chain.
 */
package com.test;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class SessionIdTrackFilterTest {

    @Test
    public void logsHttpRequestsAndPassesEveryRequestOn() throws Exception {
        SessionIdTrackFilter filter = new SessionIdTrackFilter();
        Handler handler = mock(Handler.class);
        Logger.getLogger(SessionIdTrackFilter.class.getName()).addHandler(handler);
        // Deep stubs let getSession().getId() be stubbed in one chained call, with no separate
        // session mock.
        HttpServletRequest httpRequest = mock(HttpServletRequest.class, RETURNS_DEEP_STUBS);
        when(httpRequest.getRequestURI()).thenReturn("/SessionIdTrackFilter");
        when(httpRequest.getSession().getId()).thenReturn("abc123");
        ServletRequest plainRequest = mock(ServletRequest.class);
        FilterChain chain = mock(FilterChain.class);

        // The response is null, so this passes only while the filter merely forwards the response
        // to the chain.
        filter.doFilter(httpRequest, null, chain);
        filter.doFilter(plainRequest, null, chain);

        ArgumentCaptor<LogRecord> logged = ArgumentCaptor.forClass(LogRecord.class);
        // verify expects exactly one call by default, so this also proves the plain request
        // published no record.
        verify(handler).publish(logged.capture());
        assertEquals("Request URL : [/SessionIdTrackFilter], Session Id : [abc123]", logged.getValue().getMessage());
        verify(chain).doFilter(httpRequest, null);
        verify(chain).doFilter(plainRequest, null);
    }
}
