// Stand-in for the update service's answer: the newest release as its description gives it.
package com.umeng.update;

public class UpdateResponse {
    public String version;
    public String target_size;
    public String size;
    public String updateLog;
    /** The package's URL, which startDownload fetches. */
    public String path;
}
