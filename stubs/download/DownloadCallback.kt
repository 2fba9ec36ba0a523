// Stand-in for the Vungle SDK's download callback (ad service).
package download

interface DownloadCallback
