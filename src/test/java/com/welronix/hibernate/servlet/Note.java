package com.welronix.hibernate.servlet;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/** The one entity of the test webapp. */
@Entity
public class Note {
  /**
   * Generated on save; NoteServlet lists by this id, so in save order.
   */
  @Id
  @GeneratedValue
  Long id;

  String text;
}
