/*
 * Sends requests through the MRequest singleton and checks what its callback reports: a login and
 * then a user query on another host name, a request to a port where nothing listens, and a request
 * for an HTML page. The callback only queues its three arguments, and each test takes them back
 * with reply() after each request.
 */
package com.evnolix.neg.network;

import com.alibaba.fastjson.JSON;
import com.evnolix.neg.AppTestCase;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.listener.MCallback;
import com.evnolix.neg.util.Encryption;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MRequestTest extends AppTestCase {

    /**
     * Each entry is {rspType, reqType, bean}. The blocking queue hands replies from whichever
     * thread runs the callback to the test thread. add throws once four replies are waiting
     * unread.
     */
    private final BlockingQueue<Object[]> replies = new ArrayBlockingQueue<>(4);
    private final MCallback callback = (rspType, reqType, bean) -> replies.add(new Object[]{rspType, reqType, bean});

    /**
     * Returns null after 10 seconds, so a missing callback fails at the next array index instead
     * of hanging the test.
     */
    private Object[] reply() throws InterruptedException {
        return replies.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void sessionCookieOfOneHostGoesToAnotherThroughTheSetting() throws Exception {
        MRequest.getInstance().doGet("https://api.shop-host.example/interface/user_login.php?tel=13800000001&pwdMd5="
                + Encryption.MD5("123456", 32) + "&version=1&phoneInfo=x", 1000, callback, false);
        Object[] login = reply();
        assertEquals(MCallback.RSPTYPE_SUCCESS, login[0]);
        assertEquals(200, ((HttpResultBean) login[2]).getResult());

        // The body must hold the telephone that just logged in, so this request to another host
        // name has to carry the session that the login started.
        MRequest.getInstance().doGet("https://www.app.example/interface/user.php", 1015, callback, true);
        Object[] user = reply();
        HttpResultBean bean = (HttpResultBean) user[2];
        assertEquals(1015, user[1]);
        assertEquals(1015, bean.getReqType());
        assertEquals(200, bean.getResult());
        assertEquals("13800000001", JSON.parseObject(bean.getBody()).getString("telephone"));
    }

    @Test
    public void nothingListeningReportsNetworkFailure() throws Exception {
        int port;
        // Port 0 picks a free port, and closing the socket at once leaves nothing listening there.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("neg.server", "http://127.0.0.1:" + port);
        MRequest.getInstance().doGet("https://api.shop-host.example/interface/welcome.php", 666888, callback, false);
        Object[] failure = reply();
        assertEquals(MCallback.RSPTYPE_NET_DISCONNECT, failure[0]);
        assertEquals(666888, failure[1]);
        assertNull(failure[2]);
        // Points requests back at the backend so that later tests reach it again.
        System.setProperty("neg.server", "http://127.0.0.1:" + backend.port());
    }

    @Test
    public void replyThatIsNoEnvelopeReportsFailure() throws Exception {
        MRequest.getInstance().doGet("https://www.app.example/html5/agreement/helpCenter.html", 5, callback, false);
        Object[] failure = reply();
        assertEquals(MCallback.RSPTYPE_FAIL, failure[0]);
        assertEquals(5, failure[1]);
    }
}
