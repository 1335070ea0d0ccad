// Stand-in for the GroMore ad manager of the ad SDK (not served here), under the second package name the code uses.
package ads.gromore.adn

typealias GromoreAdnManager = gromore.adn.manager.GromoreAdnManager
