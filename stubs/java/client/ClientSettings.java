// Stand-in for the API client library's ClientSettings type (only named by ServiceHelper.createClient).
package client;

public interface ClientSettings {
}
