// Stands in for mojo's HttpRequest: only a type the collection interfaces name; the game never
// sends a request.
package com.valritor.glimpse;

class c_HttpRequest{
}
