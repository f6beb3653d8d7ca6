package com.welronix.hibernate.servlet;

import java.io.File;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.hibernate.Interceptor;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;

/**
 * Hibernate connector to web servlets
 *
 */
public class HibernateServlet extends HttpServlet {

    /**
     * Context-relative path of the Hibernate config file, given to getRealPath in
     * getConfiguration.
     */
    protected String path;
    /**
     * Hibernate configuration attribute name
     */
    protected static final String ATTR_PATH = "com.welronix.hibernate.servlet.path";
    /**
     * Hibernate interceptor attribute name
     */
    protected static final String ATTR_INTERCEPTOR = "com.welronix.hibernate.servlet.interceptor";
    /**
     * Hibernate session factory attribute name
     */
    protected static final String ATTR_SF = "com.welronix.hibernate.servlet.attr";
    /**
     * Hibernate connection URL
     */
    protected static final String ATTR_CONNECTION_URL = "com.welronix.hibernate.servlet.derbyURL";

    public HibernateServlet(String path) {
        this.path = path;
    }

    /**
     * Servlet init method
     *
     * @param servletConfig servlet configuration
     * @throws javax.servlet.ServletException if any exception occurs
     */
    @Override
    public void init(ServletConfig servletConfig) throws ServletException {
        super.init(servletConfig);
        ServletContext app = servletConfig.getServletContext();
        // Stored in the context so the static helpers can find the config file without this
        // servlet instance.
        app.setAttribute(ATTR_PATH, path);
        Interceptor interceptor = createInterceptor(app);
        if (interceptor != null) {
            // Must be set before the first getSessionFactory call, since the interceptor is only
            // read while the configuration is built.
            app.setAttribute(ATTR_INTERCEPTOR, interceptor);
        }
    }

    /**
     * Override this method to implement own interceptor factory
     *
     * @param app servlet context
     * @return interceptor instance (or null)
     */
    protected Interceptor createInterceptor(ServletContext app) {
        return null;
    }

    /**
     * Servlet destroy method
     */
    @Override
    public void destroy() {
        super.destroy();
        try {
            // Errors are only printed so that destroy never fails the container's shutdown.
            shutdown(getServletContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String DERBY_URL_START = "jdbc:derby:";
    private static final String HSQLDB_URL_START = "jdbc:hsqldb:";
    private static final String H2_URL_START = "jdbc:h2:";
    
    /**
     *  Check if DB exists. Create it if not.
     *
     * @param app servlet context
     * @param cfg hibernate configuration
     * @throws SQLException if any DB error
     * @throws ClassNotFoundException if driver class not found
     */
    protected static void prepareDB(ServletContext app, Configuration cfg) throws SQLException, ClassNotFoundException {
        String realPath = app.getRealPath("/");
        String url = cfg.getProperty("connection.url");
        // Swaps ${realpath} for the webapp root, so an embedded DB can sit inside the deployed
        // application.
        url = url.replace("${realpath}", realPath);
        if (url.startsWith(DERBY_URL_START)) {
            String p = url.substring(DERBY_URL_START.length());
            File dir = new File(p);
            // Treats the rest of the Derby URL as a directory path; if it is missing, create=true
            // makes the database once, and the connection that made it is closed.
            if (!dir.exists()) {
                Class.forName(cfg.getProperty("connection.driver_class"));
                DriverManager.getConnection(url + ";create=true").close();
            }
        }
        // Stored so shutdown can choose the right way to stop the database.
        app.setAttribute(ATTR_CONNECTION_URL, url);
    }

    /**
     * Create hibernate configuration
     *
     * @param app servlet context
     * @return hibernate configuration
     * @throws SQLException if any DB problem
     * @throws ClassNotFoundException if JDBC driver not found
     */
    public static Configuration getConfiguration(ServletContext app) throws SQLException, ClassNotFoundException {
        File file = new File(app.getRealPath((String) app.getAttribute(ATTR_PATH)));
        // Set as a system property so the config file can also refer to realpath.
        System.setProperty("realpath", app.getRealPath("/"));
        AnnotationConfiguration cfg = new AnnotationConfiguration();
        cfg.configure(file);
        Interceptor interceptor = (Interceptor) app.getAttribute(ATTR_INTERCEPTOR);
        if (interceptor != null) {
            cfg.setInterceptor(interceptor);
        }
        prepareDB(app, cfg);
        return cfg;
    }

    /**
     * Generate/return new session factory
     *
     * @param app servlet context
     * @return session factory
     * @throws SQLException           if any DB problem
     * @throws ClassNotFoundException if JDBC driver not found
     */
    public static synchronized SessionFactory getSessionFactory(ServletContext app) throws SQLException, ClassNotFoundException {
        SessionFactory sf = (SessionFactory) app.getAttribute(ATTR_SF);
        // The check and the store are synchronized, so concurrent first calls build one factory.
        if (sf == null) {
            // init
            sf = getConfiguration(app).buildSessionFactory();
            app.setAttribute(ATTR_SF, sf);
        }
        return sf;
    }

    /**
     * Shutdown prepared solution
     *
     * @param app servlet context
     * @throws SQLException           if any DB problem
     * @throws ClassNotFoundException if JDBC driver not found
     */
    public static void shutdown(ServletContext app) throws SQLException, ClassNotFoundException {
        // With no factory built there is nothing to shut down, so no factory is made just to close
        // it.
        if (app.getAttribute(ATTR_SF) != null) {
            String url = (String) app.getAttribute(ATTR_CONNECTION_URL);
            if (url == null) {
                return;
            }

            System.out.println("Shut down: " + url);

            if (url.startsWith(HSQLDB_URL_START)) {
                System.out.println("HSQLDB mode");
                SessionFactory sf = getSessionFactory(app);
                Session ses = sf.openSession();
                try {
                    // HSQLDB keeps running until told to stop; SHUTDOWN COMPACT writes its files
                    // out and stops the database.
                    Statement st = ses.connection().createStatement();
                    try {
                        st.executeUpdate("SHUTDOWN COMPACT");
                    } finally {
                        st.close();
                    }
                } finally {
                    // Closed even if the statement throws.
                    ses.close();
                    sf.close();
                }
            }
            else if (url.startsWith(DERBY_URL_START)) {
                System.out.println("Apache Derby mode");
                getSessionFactory(app).close();
                try {
                    // A Derby shutdown always signals through an exception, so the exception is
                    // expected and ignored.
                    DriverManager.getConnection(url + ";shutdown=true");
                } catch (Exception ignored) {
                }
                // The URL is cleared only in Derby mode; in the other modes it stays set after
                // shutdown.
                app.removeAttribute(ATTR_CONNECTION_URL);
            } else {
                System.out.println("Unknown DB mode");
                getSessionFactory(app).close();
            }
            // Cleared last so a later getSessionFactory call builds a new factory.
            app.removeAttribute(ATTR_SF);
        }
    }
}
