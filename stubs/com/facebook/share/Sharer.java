// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook.share;

public interface Sharer {

    class Result {

        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
