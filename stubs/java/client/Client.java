// Stand-in for the API client library's Client type (only named by ServiceHelper.createClient).
package client;

public interface Client {
}
