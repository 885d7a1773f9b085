/*
 * Declares begin and end callbacks, each taking a jbox2d Contact.
 */
package de.lanveria.framework.lwjglwrapper;

import org.jbox2d.dynamics.contacts.Contact;

public interface ContactResolver {

    void begin(Contact contact);
    void end(Contact contact);

}
