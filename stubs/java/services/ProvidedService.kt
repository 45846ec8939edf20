// Stand-in for a provided Firebase component
package services

interface ProvidedService
