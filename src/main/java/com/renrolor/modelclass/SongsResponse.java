package com.renrolor.modelclass;

/**
 * One song of a category: the title shown in the list and the URL it streams from.
 */
public class SongsResponse {
    private String title;
    private String streamUrl;

    /**
     * Stores both values as given. Neither is checked, so a null or empty title or URL passes
     * through.
     */
    public SongsResponse(String title, String streamUrl) {
        this.title = title;
        this.streamUrl = streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
