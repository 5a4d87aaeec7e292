// Stand-in for Firebase App Indexing's Action (tracking service, not rebuilt here).
package com.google.firebase.appindexing;

public class Action {
}
