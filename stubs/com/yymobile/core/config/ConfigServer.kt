// Stand-in for the config platform (a server, not rebuilt): serves the documents in a folder on 127.0.0.1.
package com.yymobile.core.config

import com.sun.net.httpserver.HttpServer
import com.yymobile.core.UriProvider
import java.io.File
import java.net.InetSocketAddress

object ConfigServer {

    /** Points UriProvider's base address at a new server on a free port. */
    fun start(folder: String = "stubs/config") {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val file = File(folder, exchange.requestURI.path)
            val body = if (file.isFile) file.readBytes() else null
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        System.setProperty(UriProvider.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
    }
}
