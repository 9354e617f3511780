/*
 * Sends one plain-text e-mail over SMTP with login and STARTTLS. A caller creates it with the
 * account credentials, sets sender, recipients, subject and body, and then calls send. send builds
 * a new JavaMail session on each call and reports success as a boolean rather than throwing on
 * delivery errors.
 */
package com.dorvino.base.mail;

import com.dorvino.base.utils.Utils;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class Mail {

    // The sender's SMTP server; the system properties "mail.smtp.host" and "mail.smtp.port" point it elsewhere.
    private static final String SMTP_HOST = "smtp.mailer.example";
    private static final String SMTP_PORT = "587";

    private final String user;
    private final String password;
    /**
     * All four setters must run before send; the recipient loop needs a non-null array, and an
     * empty one leaves no recipients, which Transport.send rejects, so send returns false.
     */
    private String[] to;
    private String from;
    private String subject;
    private String body;

    public Mail(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public void setTo(String[] to) {
        this.to = to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean send() {
        Properties props = new Properties();
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", SMTP_HOST));
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", SMTP_PORT));
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.starttls.enable", "true");

        // mail.smtp.auth=true makes JavaMail ask this Authenticator for the stored user and
        // password when it logs in.
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(user, password);
            }
        });

        try {
            MimeMessage message = new MimeMessage(session);
            // A malformed address throws AddressException, a kind of MessagingException, so it too
            // ends in false.
            message.setFrom(new InternetAddress(from));
            for (String address : to) {
                message.addRecipient(Message.RecipientType.TO, new InternetAddress(address));
            }
            message.setSubject(subject);
            message.setText(body);
            Transport.send(message);
            return true;
        } catch (MessagingException ex) {
            Utils.elog("Mail.send() EX: " + ex.toString());
            return false;
        }
    }
}
