/*
 * Stand-in for the Zendesk Support SDK's entry point (the SDK is not served): initialized once the
 * game initializes it; a conversation is open for the tickets that the game shows.
 */
package zendesk.support;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public enum Support {
    INSTANCE;

    private boolean initialized;
    private final Set<String> openConversations = new HashSet<>();

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void showConversation(String requestId) {
        openConversations.add(requestId);
    }

    /** True when the ticket's conversation is open, which then refreshes itself. */
    public boolean refreshRequest(String requestId, Context context) {
        return openConversations.contains(requestId);
    }
}
