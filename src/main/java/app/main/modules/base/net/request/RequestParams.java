package app.main.modules.base.net.request;

import java.util.LinkedHashMap;

/** The named values a request sends. */
public class RequestParams extends LinkedHashMap<String, Object> {
}
