package com.welronix.hibernate.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import javax.servlet.ServletContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.hibernate.SessionFactory;
import org.hibernate.impl.SessionFactoryImpl;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs NoteServlet in its host, an embedded Jetty, over a webapp folder with its config file. */
public class HibernateServletTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private Server server;
  private ServletContext context;
  private File webapp;

  /**
   * The three values are concatenated into the XML unescaped, so they must not contain markup
   * characters such as < or &.
   */
  private void start(String driver, String url, String dialect) throws Exception {
    webapp = folder.newFolder("webapp");
    File webInf = new File(webapp, "WEB-INF");
    webInf.mkdir();
    // hbm2ddl.auto=update lets Hibernate create the Note table when the factory is first built, so
    // the first request's insert finds a table.
    String cfg = "<?xml version=\"1.0\"?>\n"
        + "<!DOCTYPE hibernate-configuration PUBLIC \"-//Hibernate/Hibernate Configuration DTD 3.0//EN\""
        + " \"http://www.hibernate.org/dtd/hibernate-configuration-3.0.dtd\">\n"
        + "<hibernate-configuration><session-factory>\n"
        + "<property name=\"connection.driver_class\">" + driver + "</property>\n"
        + "<property name=\"connection.url\">" + url + "</property>\n"
        + "<property name=\"dialect\">" + dialect + "</property>\n"
        + "<property name=\"hbm2ddl.auto\">update</property>\n"
        + "<mapping class=\"" + Note.class.getName() + "\"/>\n"
        + "</session-factory></hibernate-configuration>\n";
    Files.write(new File(webInf, "hibernate.cfg.xml").toPath(), cfg.getBytes(StandardCharsets.UTF_8));

    // Port 0 takes any free port; get reads the real port back from this same connector.
    server = new Server(0);
    ((ServerConnector) server.getConnectors()[0]).setHost("127.0.0.1");
    ServletContextHandler handler = new ServletContextHandler();
    handler.setContextPath("/");
    // The resource base makes the temporary folder the context's root, so
    // /WEB-INF/hibernate.cfg.xml and the database paths resolve inside it.
    handler.setResourceBase(webapp.getAbsolutePath());
    handler.addServlet(NoteServlet.class, "/notes");
    server.setHandler(handler);
    server.start();
    // Kept in a field so the attributes can still be read after the server has stopped.
    context = handler.getServletContext();
  }

  @After
  public void stop() throws Exception {
    // server is null when start failed before creating it, and already stopped when the test
    // stopped it itself.
    if (server != null && server.isStarted()) {
      server.stop();
    }
  }

  /**
   * text goes into the query string unencoded, so callers pass plain words; the \A delimiter makes
   * the whole body one token, and an empty body gives "".
   */
  private String get(String text) throws IOException {
    int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    InputStream in = new URL("http://127.0.0.1:" + port + "/notes?text=" + text).openStream();
    try {
      Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
      return scanner.hasNext() ? scanner.next() : "";
    } finally {
      in.close();
    }
  }

  @Test
  public void requestsShareOneFactoryOnDerbyAndStoppingShutsItDown() throws Exception {
    start("org.apache.derby.jdbc.EmbeddedDriver", "jdbc:derby:${realpath}/db",
        "org.hibernate.dialect.DerbyDialect");

    // Each request saves one note and then lists every note in id order, so the second call
    // answers "first second".
    assertEquals("first", get("first"));
    SessionFactory factory = (SessionFactory) context.getAttribute(HibernateServlet.ATTR_SF);
    // Derby's service.properties under webapp/db shows that ${realpath} was replaced by the webapp
    // folder.
    assertTrue(new File(webapp, "db/service.properties").isFile());
    assertEquals("first second", get("second"));
    assertSame(factory, context.getAttribute(HibernateServlet.ATTR_SF));
    // Two saves over two requests on this one interceptor show that both requests used the same
    // factory and interceptor.
    NoteServlet.SaveCounter counter =
        (NoteServlet.SaveCounter) ((SessionFactoryImpl) factory).getInterceptor();
    assertEquals(2, counter.saves);
    assertTrue(new File(webapp, "db/db.lck").exists());

    // Stopping the server destroys the servlet, which is where the factory is closed and the
    // database shut down.
    server.stop();

    assertTrue(factory.isClosed());
    assertNull(context.getAttribute(HibernateServlet.ATTR_SF));
    assertNull(context.getAttribute(HibernateServlet.ATTR_CONNECTION_URL));
    assertFalse("Derby was shut down", new File(webapp, "db/db.lck").exists());
  }

  @Test
  public void hsqldbIsShutDownCompact() throws Exception {
    start("org.hsqldb.jdbc.JDBCDriver", "jdbc:hsqldb:file:${realpath}/hsql/notes",
        "org.hibernate.dialect.HSQLDialect");

    assertEquals("kept", get("kept"));
    SessionFactory factory = (SessionFactory) context.getAttribute(HibernateServlet.ATTR_SF);
    assertTrue(new File(webapp, "hsql/notes.lck").exists());

    server.stop();

    assertTrue(factory.isClosed());
    assertFalse("HSQLDB was shut down", new File(webapp, "hsql/notes.lck").exists());
    // After shutdown, the row saved by the single request is found in the HSQLDB script file.
    String script = new String(Files.readAllBytes(new File(webapp, "hsql/notes.script").toPath()),
        StandardCharsets.UTF_8);
    assertTrue(script, script.contains("'kept'"));
  }
}
