/*
 * Builds on HibernateServlet by naming its config as /WEB-INF/hibernate.cfg.xml and giving each
 * factory a SaveCounter interceptor. Each GET gets the shared factory for the servlet context,
 * opens a session, saves a Note holding the text parameter in its own transaction, and then writes
 * the texts of all notes in id order, separated by single spaces. The session is closed in every
 * case, and any failure reaches the container as a ServletException.
 */
package com.welronix.hibernate.servlet;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.EmptyInterceptor;
import org.hibernate.Interceptor;
import org.hibernate.Session;
import org.hibernate.type.Type;

/** The servlet a webapp writes on HibernateServlet: it saves a note and lists them all. */
public class NoteServlet extends HibernateServlet {

  /** Counts the entities the sessions save. */
  public static class SaveCounter extends EmptyInterceptor {
    /**
     * Public so the test can read the count from the factory's interceptor.
     */
    public int saves;

    @Override
    public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames,
        Type[] types) {
      saves++;
      // false tells Hibernate that the entity's state was not changed.
      return false;
    }
  }

  public NoteServlet() {
    super("/WEB-INF/hibernate.cfg.xml");
  }

  @Override
  protected Interceptor createInterceptor(ServletContext app) {
    return new SaveCounter();
  }

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {
    try {
      Session session = getSessionFactory(getServletContext()).openSession();
      try {
        session.beginTransaction();
        Note note = new Note();
        note.text = req.getParameter("text");
        session.save(note);
        // The query runs after the commit in the same session, so the list includes the note just
        // saved.
        session.getTransaction().commit();

        StringBuilder sb = new StringBuilder();
        for (Object o : (List<?>) session.createQuery("from Note order by id").list()) {
          sb.append(((Note) o).text).append(' ');
        }
        // trim drops the space after the last text; with no notes the body is empty.
        resp.getWriter().print(sb.toString().trim());
      } finally {
        session.close();
      }
    } catch (Exception e) {
      throw new ServletException(e);
    }
  }
}
